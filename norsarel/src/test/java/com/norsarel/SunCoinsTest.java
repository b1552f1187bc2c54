/*
 * Checks sun and coins end to end: plants and coin entities produce them, touching them collects
 * them, the counts are held in SunData and CoinData on the server player, and the same counts
 * appear on the client's localPlayer. Collection and syncing are driven by ticking the Host and
 * then reading both players. The HUD test sets counts on the client alone, renders a GUI frame,
 * and checks the drawn text and images as the toggle key is pressed.
 */
package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.entity.Coin;
import com.norsarel.entity.Sun;
import com.norsarel.item.ModItems;
import com.norsarel.util.CoinData;
import com.norsarel.util.SunData;
import host.Host;
import host.client.DrawnText;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;

/** S1–S4: sun and coins, their sync to the client and the HUD. */
class SunCoinsTest {
    private static <T extends Entity> List<T> all(Host host, Class<T> type) {
        // The level's entities are filtered by class and cast, and the result is an unmodifiable
        // list.
        return host.level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Drops a coin of this type onto the player's head and lets it fall. */
    private static void dropCoin(Host host, EntityType<? extends Coin> type) {
        // The coin is spawned at y 67 above (0.5, 0.5), and the test expects it to fall onto the
        // player there and be collected within 20 ticks.
        Coin coin = type.m_20615_(host.level);
        coin.m_6034_(0.5, 67.0, 0.5);
        host.level.m_7967_(coin);
        host.tick(20);
        assertTrue(coin.m_213877_());
    }

    @Test
    void S1_sunflowerSunIsCollectedAndSynced() {
        Host host = Host.start();
        host.hold(ModItems.SUNFLOWER_SEED_PACKET.get(), 1);
        host.useItemOn(new BlockPos(4, 63, 0), Direction.UP);
        // Waiting 830 ticks covers the sunflower's 800-tick cycle plus the few ticks before the
        // sun shows up and settles, as ZombiesTest P11 shows.
        host.tick(830);
        List<Sun> suns = all(host, Sun.class);
        assertEquals(1, suns.size());
        Sun sun = suns.get(0);
        assertEquals(64.0, sun.m_20186_(), 1e-6);
        // The client already shows 50 sun before anything is collected.
        assertEquals(50, SunData.getSun(host.localPlayer));

        // Moving the player onto the sun collects it within one tick, taking the count from 50 to
        // 75, and the new count reaches the client as well.
        host.player.m_6034_(sun.m_20185_(), 64.0, sun.m_20189_());
        host.tick(1);
        assertTrue(sun.m_213877_());
        assertEquals(75, SunData.getSun(host.player));
        assertEquals(75, SunData.getSun(host.localPlayer));
    }

    @Test
    void S2_coinsAreCollectedAndSynced() {
        Host host = Host.start();
        dropCoin(host, NorsaRel.GOLD_COIN.get());
        // A gold coin adds 50 and a silver coin adds 10, so the running total goes 50 and then 60,
        // checked on both sides.
        assertEquals(50L, CoinData.getCoins(host.player));
        assertEquals(50L, CoinData.getCoins(host.localPlayer));
        dropCoin(host, NorsaRel.SILVER_COIN.get());
        assertEquals(60L, CoinData.getCoins(host.player));
        assertEquals(60L, CoinData.getCoins(host.localPlayer));
    }

    @Test
    void S3_loginAndRespawnSyncSunAndCoins() {
        Host host = Host.start();
        // Logging in has already written a sun entry under PlayerPersisted into the client
        // player's persistent data.
        assertTrue(host.localPlayer.getPersistentData().m_128469_("PlayerPersisted").m_128441_("sun"));
        SunData.setSun(host.player, 320);
        CoinData.setCoins(host.player, 60);
        // Values set on the server before the respawn must survive it and be sent back to the new
        // client player.
        host.respawn();
        assertEquals(320, SunData.getSun(host.player));
        assertEquals(320, SunData.getSun(host.localPlayer));
        assertEquals(60L, CoinData.getCoins(host.localPlayer));
    }

    @Test
    void S4_hudShowsCountsAndBTogglesIt() {
        Host host = Host.start();
        // The counts are set on the client player only, since the HUD draws from the client side.
        SunData.setSun(host.localPlayer, 125);
        CoinData.setCoins(host.localPlayer, 60);
        GuiGraphics frame = host.renderFrame();
        // The texts and the texture paths are sorted, so the order in which they are drawn does
        // not matter.
        assertEquals(List.of("125", "60"), frame.texts.stream().map(DrawnText::text).sorted().toList());
        assertEquals(List.of("textures/gui/coin_hud.png", "textures/gui/sun_hud.png"),
                frame.blits.stream().map(b -> b.texture().getPath()).sorted().toList());

        // One press hides the HUD; two presses within one tick toggle it twice (hidden to shown to
        // hidden), so it stays hidden; a fourth press shows it again.
        host.pressKey(NorsaRel.ClientModEvents.TOGGLE_SUN_HUD);
        host.tick(1);
        assertTrue(host.renderFrame().texts.isEmpty());
        host.pressKey(NorsaRel.ClientModEvents.TOGGLE_SUN_HUD);
        host.pressKey(NorsaRel.ClientModEvents.TOGGLE_SUN_HUD);
        host.tick(1);
        assertTrue(host.renderFrame().texts.isEmpty());
        host.pressKey(NorsaRel.ClientModEvents.TOGGLE_SUN_HUD);
        host.tick(1);
        assertFalse(host.renderFrame().texts.isEmpty());
    }
}
