package com.iab.omid.library.jungroup.adsession

/** The readable names of the session types. */
typealias AdSession = b
typealias AdSessionConfiguration = c
typealias AdSessionContext = d
typealias AdSessionContextType = e
typealias CreativeType = f
typealias ImpressionType = h
typealias Owner = i
typealias Partner = j
