package com.norsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsarel.block.ModBlocks;
import com.norsarel.block.entity.BotanicalTableBlockEntity;
import com.norsarel.client.screen.BotanicalTableScreen;
import com.norsarel.item.ModItems;
import com.norsarel.util.BotanicalTableData;
import host.Host;
import host.client.DrawnText;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level.SentParticle;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** G1–G4: the botanical table and the garden setup, played from the host's start. */
class GardenSetupTest {
    private static final BlockPos TABLE = new BlockPos(2, 64, 0);

    /** Starts a world and places the table from its item on the grass. */
    private static Host placeTable() {
        Host host = Host.start();
        host.hold(ModItems.BOTANICAL_TABLE.get(), 1);
        host.useItemOn(TABLE.m_7495_(), Direction.UP);
        return host;
    }

    /** Chat lines shown to the player from index {@code from} on. */
    private static List<String> chat(Host host, int from) {
        List<Component> all = host.player.getChatMessages();
        return all.subList(from, all.size()).stream().map(Component::getString).toList();
    }

    /** Right-clicks a block with what the player holds; returns where this click's chat lines start. */
    private static int click(Host host, BlockPos pos) {
        int before = host.player.getChatMessages().size();
        host.useItemOn(pos, Direction.UP);
        return before;
    }

    /** Table placed, setup started, a 4 x 4 area marked on the grass. */
    private static Host setUpGarden() {
        Host host = placeTable();
        click(host, TABLE);
        click(host, new BlockPos(-3, 63, 3));
        click(host, new BlockPos(0, 63, 6));
        assertTrue(BotanicalTableData.isConfigured(host.player));
        return host;
    }

    private static List<SentParticle> particlesTo(Host host) {
        return host.level.particles.stream().filter(p -> p.to() == host.player).toList();
    }

    private static List<String> drawn(Host host) {
        return host.renderFrame().texts.stream().map(DrawnText::text).toList();
    }

    @Test
    void G1_tableGuidesTheSetupOfTwoCorners() {
        Host host = placeTable();
        assertEquals(ModBlocks.BOTANICAL_TABLE.get(), host.level.m_8055_(TABLE).m_60734_());
        assertInstanceOf(BotanicalTableBlockEntity.class, host.level.m_7702_(TABLE));

        int at = click(host, TABLE);
        assertEquals(List.of("Garden setup started!",
                "Right-click a block to mark the first corner of the zombie spawn area."), chat(host, at));

        at = click(host, new BlockPos(-3, 63, 3));
        assertEquals("First corner marked.", chat(host, at).get(0));

        at = click(host, new BlockPos(0, 63, 6));
        assertEquals(List.of("Garden setup complete!", "Day 1 unlocked"), chat(host, at));
        assertTrue(BotanicalTableData.isConfigured(host.player));
        assertEquals(new ResourceLocation("minecraft", "overworld"), BotanicalTableData.getDimension(host.player));
    }

    @Test
    void G1_badCornersAreRefusedAndSetupRestarts() {
        Host host = placeTable();
        click(host, TABLE);
        // 8 blocks apart on x: refused, back to step 1
        click(host, new BlockPos(-3, 63, 0));
        int at = click(host, new BlockPos(4, 63, 0));
        assertEquals("Invalid spawn area: the corners must be at the same height and at most 6 blocks apart.",
                chat(host, at).get(0));
        assertEquals(1, BotanicalTableData.getSetupStep(host.player));
        assertNull(BotanicalTableData.getSpawnFirstCorner(host.player));

        // 3 apart but one block higher: refused too
        host.level.m_7731_(new BlockPos(0, 64, 5), Blocks.GRASS_BLOCK.m_49966_(), 3);
        click(host, new BlockPos(-3, 63, 3));
        at = click(host, new BlockPos(0, 64, 5));
        assertTrue(chat(host, at).get(0).startsWith("Invalid spawn area"));

        // the first corner marked here, the second tried at a table in another dimension
        click(host, new BlockPos(-3, 63, 3));
        ServerLevel nether = new ServerLevel(host.server, ResourceKey.create(
                ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "dimension")),
                new ResourceLocation("minecraft", "the_nether")));
        host.server.addLevel(nether);
        host.player.setLevel(nether);
        nether.m_7731_(TABLE, host.level.m_8055_(TABLE), 3);
        at = click(host, TABLE);
        assertEquals(List.of("Right-click a block to mark the second corner of the zombie spawn area."), chat(host, at));
        at = click(host, new BlockPos(0, 63, 6));
        assertEquals(List.of("The spawn area must be marked in the same dimension as the botanical table."),
                chat(host, at));
        assertFalse(BotanicalTableData.isConfigured(host.player));
    }

    @Test
    void G2_spawnAreaOutlinedEveryFiveTicks() {
        Host host = setUpGarden();
        host.tick(4);
        assertTrue(particlesTo(host).isEmpty());
        host.tick(1);
        List<SentParticle> outline = particlesTo(host);
        // a 4 x 4 perimeter: two rows of 4 and two columns of 4
        assertEquals(16, outline.size());
        for (SentParticle p : outline) {
            assertEquals(64.05, p.y(), 1e-9);
            assertTrue(p.x() == -2.5 || p.x() == 0.5 || p.z() == 3.5 || p.z() == 6.5);
        }
        host.tick(5);
        assertEquals(32, particlesTo(host).size());
    }

    /** Clicks the open screen, then one tick lets the server answer what the click sent. */
    private static void press(Host host, int x, int y) {
        host.clickScreen(x, y);
        host.tick(1);
    }

    @Test
    void G3_tableScreenPagesAndButtons() {
        Host host = setUpGarden();
        BotanicalTableData.setHighestUnlockedLevel(host.player, 3);
        click(host, TABLE);
        host.tick(1);
        BotanicalTableScreen screen = assertInstanceOf(BotanicalTableScreen.class, Minecraft.m_91087_().f_91080_);
        assertEquals(TABLE, screen.getTablePos());
        // 427 x 240 window: the 320 x 240 panel sits at (53, 0)
        press(host, 53 + 200, 140);        // Options
        assertTrue(drawn(host).containsAll(List.of("Show spawn bounds: On", "Highest unlocked day: 3")));

        press(host, 53 + 30, 60);          // spawn bounds
        assertFalse(BotanicalTableData.isSpawnBoundsVisible(host.player));
        assertTrue(drawn(host).containsAll(List.of("Show spawn bounds: Off", "Spawn bounds hidden")));
        host.tick(10);
        assertTrue(particlesTo(host).isEmpty());

        press(host, 53 + 30, 120);         // reset spawn, then Cancel
        assertTrue(drawn(host).contains("Reset the spawn area?"));
        press(host, 53 + 180, 140);
        assertTrue(BotanicalTableData.isConfigured(host.player));
        press(host, 53 + 30, 120);         // reset spawn, then Confirm
        press(host, 53 + 60, 140);
        assertFalse(BotanicalTableData.isConfigured(host.player));
        assertTrue(drawn(host).contains("Spawn area reset"));

        press(host, 53 + 30, 90);          // reset progress, then Confirm
        assertEquals(3, BotanicalTableData.getHighestUnlockedLevel(host.player));
        press(host, 53 + 60, 140);
        assertEquals(1, BotanicalTableData.getHighestUnlockedLevel(host.player));
        assertTrue(drawn(host).containsAll(List.of("Highest unlocked day: 1", "Progress reset")));

        press(host, 53 + 130, 205);        // back to the main page, then back closes
        assertTrue(drawn(host).contains("Almanac"));
        press(host, 53 + 130, 205);
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void G4_setupSurvivesRespawn() {
        Host host = setUpGarden();
        host.respawn();
        assertTrue(BotanicalTableData.isConfigured(host.player));
        assertEquals(new BlockPos(0, 63, 6), BotanicalTableData.getSpawnSecondCorner(host.player));
        host.tick(5);
        assertEquals(16, particlesTo(host).size());
        click(host, TABLE);
        assertInstanceOf(BotanicalTableScreen.class, Minecraft.m_91087_().f_91080_);
    }
}
