// Plain stand-in for Minecraft 1.15.2's IPacket: a message sent over the network.
package net.minecraft.network;

public interface IPacket<T> {
}
