package com.caldeto.tc2.ellefen.view

/** Told whether a camera's configuration fetch after provisioning succeeded. */
typealias ProvisionStatusCallback = (Boolean) -> Unit
