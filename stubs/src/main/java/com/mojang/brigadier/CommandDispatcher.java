// Stands in for Brigadier's command dispatcher.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
}
