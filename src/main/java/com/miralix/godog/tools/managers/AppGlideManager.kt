/*
 * A Glide module that routes Glide's URL loading through Cronet when CronetHolder.engine is
 * available. One CronetCallFactory, wrapping a CronetRequestExecutor on that engine, backs two
 * registry entries. One replaces every GlideUrl-to-InputStream loader, and the other is placed
 * ahead of the GlideUrl-to-ByteBuffer loaders. With a null engine nothing is registered and Glide
 * keeps its default loaders.
 */
package com.miralix.godog.tools.managers

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import unnamed.CronetCallFactory
import unnamed.CronetHolder
import unnamed.CronetRegistryEntry
import unnamed.CronetRequestExecutor
import java.io.InputStream
import java.nio.ByteBuffer

@GlideModule
class AppGlideManager : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        CronetHolder.engine?.let {
            val cronetRequestFactory = CronetCallFactory(CronetRequestExecutor(it, 0))
            // replace drops the existing GlideUrl-to-InputStream loaders, so stream loads go only
            // through this entry.
            registry.replace(
                GlideUrl::class.java, InputStream::class.java,
                CronetRegistryEntry(
                    cronetRequestFactory,
                    1
                )
            )
            // prepend keeps the existing ByteBuffer loaders but puts this one first in lookup
            // order.
            registry.prepend(
                GlideUrl::class.java, ByteBuffer::class.java,
                CronetRegistryEntry(
                    cronetRequestFactory,
                    0
                )
            )

        }
    }
}
