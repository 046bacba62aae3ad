// Stand-in for Brigadier's com.mojang.brigadier.suggestion.Suggestions: the result type of a suggestion provider; the console completes nothing, so it holds nothing.
package com.mojang.brigadier.suggestion;

public class Suggestions {
}
