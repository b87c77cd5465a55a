package com.eldevex.jumboclient.modules;

import android.content.Context;
import android.content.Intent;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.modulestructure.BaseModule;
import com.eldevex.framework.caf.modulestructure.ModuleProvider;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;

/**
 * Gives the other modules access to the shopping list: its items, its observers, the providers of
 * item types and the error dialogs of failed shopping list changes.
 */
public abstract class ShoppingListModule extends BaseModule {

    public static final String MODULE_NAME = "ShoppingList";

    public ShoppingListModule(Context baseContext, ModuleProvider moduleProvider) {
        super(baseContext, moduleProvider);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    public abstract void registerSLISerializerProvider(ShoppingListItemSerializerProvider serializerProvider);

    public abstract void registerSLIViewProvider(ShoppingListItemViewProvider viewProvider);

    public abstract Intent getIntentToStartPopupActivity(Context context);

    public abstract ShoppingList getShoppingList();

    public abstract void addObserver(ShoppingListListener listener);

    public abstract void removeObserver(ShoppingListListener listener);

    /**
     * @return a dialog describing the exception; the listener hears when it is confirmed
     */
    public abstract JumboErrorDialogOkFragment getErrorDialogInfo(ShoppingListException exception, JumboErrorDialogOkFragment.ErrorDialogListener listener);
}
