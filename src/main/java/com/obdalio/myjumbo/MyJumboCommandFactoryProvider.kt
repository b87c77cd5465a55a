/*
 * Supplies the MyJumboCommandFactory interface to Koin by returning a new
 * MyJumboCommandFactoryImpl on every invocation, with no scope lookups or parameters.
 */
package com.obdalio.myjumbo

import com.myjumbo.myjumboproxy.MyJumboCommandFactory
import com.myjumbo.myjumboproxy.MyJumboCommandFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyJumboCommandFactoryProvider : (Scope, ParametersHolder) -> MyJumboCommandFactory {
    override fun invoke(scope: Scope, it: ParametersHolder): MyJumboCommandFactory = MyJumboCommandFactoryImpl()
}
