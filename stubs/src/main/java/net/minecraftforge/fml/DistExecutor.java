// Stand-in for Forge's DistExecutor (not the real Forge): runs side-only code; the host is a physical client (with its integrated server).
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    /** Host: the physical side this process is. */
    public static final Dist DIST = Dist.CLIENT;

    private DistExecutor() {
    }

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == DIST) {
            toRun.get().run();
        }
    }
}
