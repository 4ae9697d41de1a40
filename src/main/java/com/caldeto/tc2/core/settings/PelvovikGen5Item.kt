/*
 * A settings row that adds nothing to SettingsItem; its no-argument constructor makes it type 6.
 */
package com.caldeto.tc2.core.settings

class PelvovikGen5Item : SettingsItem()
