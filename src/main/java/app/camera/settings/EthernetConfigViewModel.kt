package app.camera.settings

/** The Ethernet setup screen's model: the camera's Ethernet settings being edited. */
class EthernetConfigViewModel(ethernetDetails: EthernetDetails) :
    UnicornVX3EthernetConfigurationSetupViewmodel(ethernetDetails)
