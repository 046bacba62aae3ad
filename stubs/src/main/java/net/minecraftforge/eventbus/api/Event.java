// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: the base type that buses dispatch on.
package net.minecraftforge.eventbus.api;

public class Event {
}
