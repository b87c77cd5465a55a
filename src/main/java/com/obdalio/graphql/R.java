package com.obdalio.graphql;

public final class R {

    private R() {
    }

}
