// Stand-in for the game client: the kind of a chat message.
package net.runelite.api;

public enum ChatMessageType {
    GAMEMESSAGE,
    PUBLICCHAT
}
