package app.gen5

/** The body of the gen5 provisioning token request. */
typealias TokenRequestBody = lannovex.PelvovikGen5TokenRequestBody
