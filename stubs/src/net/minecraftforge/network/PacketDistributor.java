// Stand-in for Forge's PacketDistributor: PLAYER and ALL targets.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only two targets, with no send logic, unlike Forge.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(input.get()); }
    public PacketTarget noArg() { return new PacketTarget(null); }
    public record PacketTarget(Object target) {}
}
