// Joins e.f.a.c.a0.c.b (shrunk TabLayoutMediator.TabConfigurationStrategy) to the real material class.
package e.f.a.c.a0.c

import com.google.android.material.tabs.TabLayoutMediator

typealias b = TabLayoutMediator.TabConfigurationStrategy
