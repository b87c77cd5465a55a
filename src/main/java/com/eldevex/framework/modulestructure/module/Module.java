package com.eldevex.framework.modulestructure.module;

/**
 * Interface description of what a Module does
 */
public interface Module {

    /**
     * Starts the Initialization process for this Module
     */
    public void onInitialize();

    /**
     * Returns the name of this module, which must be unique
     *
     * @return a String containing the name of this module
     */
    public String getName();

    /**
     * Performs additional operations after all modules provided by a
     * {@link com.eldevex.framework.modulestructure.provider.ModuleProvider} have
     * been initialized.
     */
    public void afterAllModulesInitialized();

}
