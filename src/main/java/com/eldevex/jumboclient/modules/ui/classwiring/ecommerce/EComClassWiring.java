package com.eldevex.jumboclient.modules.ui.classwiring.ecommerce;

import com.eldevex.jumboclient.modules.factory.ecommerce.impl.DefaultEComClassFactory;

/**
 * Returns ModuleProvider specific classes for the e-commerce module.
 */
public class EComClassWiring {

    /** Factory class for ModuleProvider specific implementations. */
    private static DefaultEComClassFactory classFactory;

    /**
     * Use the setter method to specify a class factory.
     *
     * @param classFactory
     *            The factory class.
     */
    public static void setClassFactory(DefaultEComClassFactory classFactory) {
        // There is no null check. A later call replaces the factory for every caller of
        // getClassFactory.
        EComClassWiring.classFactory = classFactory;
    }

    /**
     * Get the class factory providing ModuleProvider specific implementations.
     *
     * @return The class factory.
     */
    public static DefaultEComClassFactory getClassFactory() {
        // Returns null until setClassFactory has been called.
        return classFactory;
    }
}
