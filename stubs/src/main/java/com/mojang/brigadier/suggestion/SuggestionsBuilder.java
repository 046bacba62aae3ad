// Stand-in for Brigadier's com.mojang.brigadier.suggestion.SuggestionsBuilder: handed to a suggestion provider; the console completes nothing, so it collects nothing.
package com.mojang.brigadier.suggestion;

import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(new Suggestions());
    }
}
