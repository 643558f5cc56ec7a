// Stand-in for Forge's PacketDistributor: every target is every client of this one process.
package net.minecraftforge.network;

public enum PacketDistributor {
    ALL;

    /**
     * Returns itself; Forge returns a PacketTarget.
     */
    public PacketDistributor noArg() {
        return this;
    }
}
