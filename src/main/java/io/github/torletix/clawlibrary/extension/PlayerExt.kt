/*
 * Sends plain text to a player's action bar through the Spigot chat component API.
 */
package io.github.torletix.clawlibrary.extension

import net.md_5.bungee.api.ChatMessageType
import net.md_5.bungee.api.chat.ComponentBuilder

import org.bukkit.entity.Player

fun Player.sendActionBar(message: String)
{
    val comp = ComponentBuilder(message).create()
    this.spigot().sendMessage(ChatMessageType.ACTION_BAR, *comp)
}
