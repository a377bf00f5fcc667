package com.solretia.weenergies.models
