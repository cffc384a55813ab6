/*
 * Captures the nullable ModelInstagramResponse type so Gson can deserialize into it.
 */
package com.evtara.allinonevideodownloader.fragments

import com.google.gson.reflect.TypeToken
import com.evtara.allinonevideodownloader.models.storymodels.ModelInstagramResponse

class InstagramResponseTypeToken : TypeToken<ModelInstagramResponse?>()
