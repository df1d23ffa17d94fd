package com.miralix.godog.tools.managers

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import unnamed.CronetCallFactory
import unnamed.CronetEngineHolder
import unnamed.CronetRegistryEntry
import unnamed.CronetRequestExecutor

@GlideModule
class AppGlideManager : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        // Without a Cronet engine nothing is registered, and Glide keeps its default network
        // stack.
        CronetEngineHolder.engine?.let {
            // Both registry entries share this one call factory and differ only in the integer
            // argument.
            val cronetRequestFactory = CronetCallFactory(CronetRequestExecutor(it, 0))
            registry.k(
                CronetRegistryEntry(
                    cronetRequestFactory,
                    1
                )
            )
            registry.h(
                CronetRegistryEntry(
                    cronetRequestFactory,
                    0
                )
            )

        }
    }
}
