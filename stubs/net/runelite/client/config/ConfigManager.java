// Stand-in for the game client: answers a settings interface with the values set, else its defaults.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String name, Object value) {
        values.put(name, value);
    }

    public <T> T getConfig(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(
            type.getClassLoader(),
            new Class<?>[] {type},
            (proxy, method, args) -> values.containsKey(method.getName())
                ? values.get(method.getName())
                : InvocationHandler.invokeDefault(proxy, method, args)
        ));
    }
}
