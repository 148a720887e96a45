/*
 * Dagger component that builds the web service from AppModule and NetModule, once per component.
 */
package com.bravevo.ecom.di.component

import com.bravevo.ecom.db.WebService
import com.bravevo.ecom.di.module.*
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetModule::class])
interface NetComponent {
    fun webService(): WebService
}
