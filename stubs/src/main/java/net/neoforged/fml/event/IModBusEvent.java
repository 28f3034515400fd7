// Stand-in for the host type net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's own bus rather than the game bus. */
public interface IModBusEvent {
}
