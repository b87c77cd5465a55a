package com.obdalio.services.order.amendorder.syncer
