// Stand-in for the game client: the base of a plugin, a Guice module that binds the plugin to itself.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
    @Override
    @SuppressWarnings("unchecked")
    public void configure(Binder binder) {
        binder.bind((Class<Plugin>) getClass()).toInstance(this);
    }

    public void startUp() {
    }

    public void shutDown() {
    }
}
