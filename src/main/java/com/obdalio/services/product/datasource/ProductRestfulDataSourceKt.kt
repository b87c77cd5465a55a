package com.obdalio.services.product.datasource
