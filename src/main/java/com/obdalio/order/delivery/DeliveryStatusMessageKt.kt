package com.obdalio.order.delivery
