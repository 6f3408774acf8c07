/*
 * Applies one change to a named use case on a UseCaseController, chosen by action. 0 marks it
 * active, 1 resets the controller, and any other value, such as 2 or -1, records an update. Every
 * path logs the event and registers the name with config and listener in controller.factories.
 * updateState comes after those steps in each path.
 */
package com.elvino.math;

import java.util.Map;

public final class UseCaseRunnable implements Runnable {
    public final int action;
    public final UseCaseController controller;
    public final pl7 config;
    public final UseCaseListener listener;
    public final String useCaseName;

    public UseCaseRunnable(UseCaseController controller, String useCaseName, pl7 config, UseCaseListener listener, int action) {
        this.action = action;
        this.controller = controller;
        this.useCaseName = useCaseName;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                UseCaseController controller = this.controller;
                // getClass() throws NullPointerException here if controller is null, before
                // anything is logged.
                controller.getClass();
                String name = useCaseName;
                controller.log("Use case " + name + " ACTIVE", null);
                FactoryProvider factories = controller.factories;
                pl7 config = this.config;
                UseCaseListener listener = this.listener;
                UseCaseEntry entry = (UseCaseEntry) ((Map) factories.entries).get(name);
                // An entry is created only when the name is absent; an existing entry keeps its
                // own config and listener and is only marked active.
                if (entry == null) {
                    entry = new UseCaseEntry(config, listener);
                    ((Map) factories.entries).put(name, entry);
                }
                entry.active = true;
                factories.register(name, config, listener);
                controller.updateState();
                return;
            }
            case 1: {
                UseCaseController controller = this.controller;
                String name = useCaseName;
                pl7 config = this.config;
                UseCaseListener listener = this.listener;
                controller.getClass();
                controller.log("Use case " + name + " RESET", null);
                controller.factories.register(name, config, listener);
                // reset and detach run before updateState, and stopIfIdle is called only when the
                // resulting state equals 4.
                controller.reset();
                controller.detach();
                controller.updateState();
                if (controller.state == 4) {
                    controller.stopIfIdle();
                }
                return;
            }
            default: {
                UseCaseController controller = this.controller;
                controller.getClass();
                String name = useCaseName;
                controller.log("Use case " + name + " UPDATED", null);
                controller.factories.register(name, config, listener);
                controller.updateState();
                return;
            }
        }
    }
}
