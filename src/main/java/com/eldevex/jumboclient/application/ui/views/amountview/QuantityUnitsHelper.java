package com.eldevex.jumboclient.application.ui.views.amountview;

import android.content.Context;
import android.content.res.Resources;

import com.eldevex.jumboclient.R;

import java.util.Locale;

/**
 * Class for initializing units
 */
public class QuantityUnitsHelper {

    /**
     * These are mutable instances. getMatchingUnit matches them by unit name and returns them so
     * callers can compare by identity.
     */
    public static final QuantityUnit PIECES = new QuantityUnit("pieces",1,1,999,1);

    /**
     * Weight in grams: minimum and default 100, maximum 2000, step 100.
     */
    public static final QuantityUnit GRAMS = new QuantityUnit("grams",100,100,2000,100);

    /**
     * Display representation of QuantityUnit.
     * @param resources Resources
     * @param quantityUnit QuantityUnit
     * @return String
     */
    public static String getDisplayLabelForQuantity(Resources resources, QuantityUnit quantityUnit){

        // An unknown unit yields null. A null unit name throws NullPointerException inside
        // getMatchingUnit.
        QuantityUnit matchingQuantityUnit = getMatchingUnit(quantityUnit);

        if (matchingQuantityUnit != null) {

            if (matchingQuantityUnit == PIECES) {
                return Integer.toString(quantityUnit.getAmount());
            }

            if (matchingQuantityUnit == GRAMS) {
                return getWeightFormattedAmount(resources, quantityUnit);
            }
        }

        return null;
    }

    /**
     * Gets the formatted weight-amount, based on the internal unit that needs to be displayed
     * @param resources Used to get access to String-resources for lokalisation
     * @param quantityUnit the QuantityUnit that needs to be transformed to a String for displaying
     * @return Represenation of the weight amount
     */
    private static String getWeightFormattedAmount(Resources resources, QuantityUnit quantityUnit) {

        String amountAsString;

        if (quantityUnit.getAmount() < 1000) {
            // less than 1kg - show amount in grams instead of kg
            amountAsString = resources.getString(R.string.core_label_unitGram_format, quantityUnit.getAmount());
        } else {
            // 1kg or more - show quantity in Kg instead of grams

            StringBuilder kiloAmount = new StringBuilder();

            // Example: 1250 grams gives whole 1 and fraction 250, shown through the kilo format as
            // "1,25". 2000 gives "2".
            int whole = quantityUnit.getAmount() / 1000;
            int fraction = quantityUnit.getAmount() % 1000;

            kiloAmount.append(whole);

            // check for fraction of kiloAmount
            if (fraction != 0) {

                // remove trailing zeros
                kiloAmount.append(",").append(removeTrailingZeros(fraction));
            }

            amountAsString = resources.getString(R.string.core_label_unitKilo_format, kiloAmount.toString());
        }

        return amountAsString;
    }

    /**
     * String-array for display of QuantityUnit in the 'counter'-component
     * @param context Used to get access to {@link android.content.res.Resources} of this application
     * @param quantityUnit the given internal QuantityUnit that determines what should be displayed
     * @return String[] with the 'number-representation' and 'unit-representation' of the earlier given QuantityUnit
     */
    public static String[] getCounterLabelForQuantity(Context context, QuantityUnit quantityUnit){

        // Slot 0 holds the number and slot 1 the unit label. Both stay null for unknown units.
        String[] counterLabel = new String[2];
        QuantityUnit matchingQuantityUnit = getMatchingUnit(quantityUnit);

        if (matchingQuantityUnit != null) {
            if (matchingQuantityUnit == PIECES) {

                counterLabel[0] = Integer.toString(quantityUnit.getAmount());
                // The singular label is used only for exactly 1, so 0 gets the plural.
                if (quantityUnit.getAmount() == 1) {
                    counterLabel[1] = context.getResources().getString(R.string.core_label_unitQuantity_one);
                } else {
                    counterLabel[1] = context.getResources().getString(R.string.core_label_unitQuantity);
                }
            }

            if (matchingQuantityUnit == GRAMS) {

                StringBuilder counterLabelString = new StringBuilder();

                // Below 1000 the amount shows in grams. Otherwise it shows in kilos with a comma
                // separator, e.g. 1250 gives "1,25" with the kilo label.
                if (quantityUnit.getAmount() < 1000) {

                    counterLabelString.append(quantityUnit.getAmount());
                    counterLabel[1] = context.getResources().getString(R.string.core_label_unitGram);
                } else {

                    int whole = quantityUnit.getAmount() / 1000;
                    int fraction = quantityUnit.getAmount() % 1000;

                    counterLabelString.append(whole);

                    if (fraction != 0) {

                        // remove trailing zeros
                        counterLabelString.append(",").append(removeTrailingZeros(fraction));
                    }

                    counterLabel[1] = context.getResources().getString(R.string.core_label_unitKilo);
                }

                counterLabel[0] = counterLabelString.toString();
            }
        }

        return counterLabel;
    }

    /**
     * Formats with a Dutch locale and strips trailing zeros, so 500 becomes "5" and 250 becomes
     * "25". A fraction of 0 would become empty, which is why callers check fraction != 0 first.
     */
    private static String removeTrailingZeros(int fraction) {
        return String.format(new Locale("nl", "nl"), "%03d", fraction).replaceAll("0*$", "");
    }

    /**
     * The options representation of the given QuantityUnit as String
     * @param resources the resources that can be used to retrieve (localisation) String-resources
     * @param quantityUnit the QuantityUnit of which a String-representation must be given
     * @return The String representation of the given quantityUnit, or null when the unit is unknown
     */
    public static String getSelectorOptions(Resources resources, QuantityUnit quantityUnit) {

        QuantityUnit matchingUnit = getMatchingUnit(quantityUnit);

        // Identity comparison works here because getMatchingUnit returns the constants themselves.
        if(matchingUnit == PIECES){
            return resources.getString(R.string.core_label_unitTypeQuantity);
        }
        else if(matchingUnit == GRAMS){
            return resources.getString(R.string.core_label_unitTypeWeight);
        }

        return null;
    }

    /**
     * Matches on unit name only, ignoring case. The input's step and bounds are not compared.
     */
    private static QuantityUnit getMatchingUnit(QuantityUnit quantityUnit) {
        if (quantityUnit.getUnit().equalsIgnoreCase(PIECES.getUnit())) {
            return PIECES;
        } else if (quantityUnit.getUnit().equalsIgnoreCase(GRAMS.getUnit())) {
            return GRAMS;
        } else {
            return null;
        }
    }
}
