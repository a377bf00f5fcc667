/*
 * Subclasses b unchanged, adding no members or overrides of its own.
 */
package com.solretia.weenergies.utils

import o.j.c.b

class WecFileProvider : b()
