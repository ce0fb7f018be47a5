/*
 * Supplies BaseModelPhoneMapper objects through Dagger's Factory interface; with no dependencies
 * to carry, one shared factory creates a new mapper on each request.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class BaseModelPhoneMapper_Factory implements Factory<BaseModelPhoneMapper> {
    @Override
    public BaseModelPhoneMapper get() {
        return newInstance();
    }

    public static BaseModelPhoneMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BaseModelPhoneMapper newInstance() {
        return new BaseModelPhoneMapper();
    }

    /**
     * Initialized by the JVM on first access, so the factory exists only once it is needed.
     */
    private static final class InstanceHolder {
        private static final BaseModelPhoneMapper_Factory INSTANCE = new BaseModelPhoneMapper_Factory();
    }
}
