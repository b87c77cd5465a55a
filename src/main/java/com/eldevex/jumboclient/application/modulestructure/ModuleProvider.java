package com.eldevex.jumboclient.application.modulestructure;

import java.util.List;

/**
 * <p>The ModuleProvider is responsible for managing modules, especially for registering and
 * accessing modules.</p>
 *
 */
public interface ModuleProvider {

	/**
	 * Method to retrieve a module given by name. The method returns only module registered and enabled!
	 * @param name The name of the module to retrieve.
	 * @return The module with the given name or null, if not found or module is disabled.
	 */
	public Module getModule(String name);

	/**
	 * Method to retrieve all registered modules. The returned modules may be disabled or not!
	 * @return A list of all registered modules.
	 */
	public List<Module> getAllModules();

	/**
	 * CafModuleProvider keys modules by getName, so a second module with the same name replaces
	 * the first.
	 */
	public void registerModule(Module module);

    /**
     * True once any module is registered, whether enabled or not.
     */
    public boolean hasModules();
}
