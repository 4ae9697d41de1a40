package app.gen5.model

/** The gen5 account info reply (key and iv for the vendor login). */
typealias PelvovikAccountInfo = pelvovik.PelvoVikGen5AccountInfoResponse
