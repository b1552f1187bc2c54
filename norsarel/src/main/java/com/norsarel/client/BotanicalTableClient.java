/*
 * Passes a new BotanicalTableScreen for the given table position to the client's Minecraft
 * instance through m_91152_.
 */
package com.norsarel.client;

import com.norsarel.client.screen.BotanicalTableScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public class BotanicalTableClient {
    public static void openBotanicalTableScreen(BlockPos tablePos) {
        Minecraft.m_91087_().m_91152_(new BotanicalTableScreen(tablePos));
    }
}
