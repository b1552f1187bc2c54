// Stand-in for Minecraft's EquipmentSlot (not the real game).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND
}
