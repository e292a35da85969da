// Stand-in for Forge's ServerStartingEvent: the server's data packs have loaded.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
