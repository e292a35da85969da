// Stand-in for Forge's Capability: a token for one kind of attached data.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
