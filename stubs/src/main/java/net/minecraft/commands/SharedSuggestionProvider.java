// Stand-in for Minecraft's net.minecraft.commands.SharedSuggestionProvider: only the suggestion helper the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    // suggest(Iterable<String>, SuggestionsBuilder); the console completes nothing, so no candidate is kept.
    static CompletableFuture<Suggestions> m_82970_(Iterable<String> candidates, SuggestionsBuilder builder) {
        return builder.buildFuture();
    }
}
