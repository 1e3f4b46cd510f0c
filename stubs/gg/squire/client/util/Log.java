// Stand-in for the game client: the client's log.
package gg.squire.client.util;

public class Log {
    public static void info(String message) {
        System.out.println(message);
    }
}
