package com.obdalio.services.lists
