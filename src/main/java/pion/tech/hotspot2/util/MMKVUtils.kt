/*
 * Keeps app flags and hotspot session settings in the default MMKV store behind typed properties.
 * init must run first, and each property then reads and writes under a key spelled like its own
 * name. Getters fall back to the property's default on an exception, and setters drop failed
 * writes without a trace, so callers never see storage errors.
 */
package pion.tech.hotspot2.util

import com.tencent.mmkv.MMKV
import pion.tech.hotspot2.MyApplication

@Suppress("unused")
class MMKVUtils {
    companion object {
        /**
         * Set only by init. If it is read before that, the lateinit throws
         * UninitializedPropertyAccessException, which every getter catches, so early reads return
         * defaults and early writes are lost.
         */
        lateinit var mmkv: MMKV

        /**
         * MMKV.initialize must come before defaultMMKV, because the library has to be set up with
         * the application context before any instance is opened.
         */
        fun init(application: MyApplication) {
            MMKV.initialize(application)
            mmkv = MMKV.defaultMMKV()
        }

        var isShowDialogNoticePermission: Boolean
            get() = try {
                mmkv.decodeBool("isShowDialogNoticePermission", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    // encode's result is ignored, so a write that MMKV reports as failed also goes
                    // unnoticed.
                    mmkv.encode("isShowDialogNoticePermission", value)
                } catch (_: Exception) {
                }
            }

        var isJustChangeLanguageFromSplash: Boolean
            get() = try {
                mmkv.decodeBool("isJustChangeLanguageFromSplash", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isJustChangeLanguageFromSplash", value)
                } catch (_: Throwable) {
                }
            }
        var isJustChangeLanguageFromSetting: Boolean
            get() = try {
                mmkv.decodeBool("isJustChangeLanguageFromSetting", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isJustChangeLanguageFromSetting", value)
                } catch (_: Exception) {
                }
            }
        var dataStartHotspotSession: Long
            get() = try {
                // Stored as a Long; 0L both when the key was never written and when the read
                // fails.
                mmkv.decodeLong("dataStartHotspotSession", 0L)
            } catch (e: Exception) {
                0L
            }
            set(value) {
                try {
                    mmkv.encode("dataStartHotspotSession", value)
                } catch (_: Exception) {
                }
            }
        var limitUsage: Int
            get() = try {
                mmkv.decodeInt("limitUsage", 0)
            } catch (e: Exception) {
                0
            }
            set(value) {
                try {
                    mmkv.encode("limitUsage", value)
                } catch (_: Exception) {
                }
            }

        var sampleData: String?
            get() = try {
                // Returns "sample" when the key is absent or when the read throws.
                mmkv.decodeString("sampleData", "sample")
            } catch (e: Exception) {
                "sample"
            }
            set(value) {
                try {
                    mmkv.encode("sampleData", value)
                } catch (_: Exception) {
                }
            }

        var isPremium: Boolean
            get() = try {
                mmkv.decodeBool("isPremium", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isPremium", value)
                } catch (_: Exception) {
                }
            }

        var isConfigOn: Boolean
            get() = try {
                mmkv.decodeBool("isConfigOn", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isConfigOn", value)
                } catch (_: Exception) {
                }
            }

        var isHotspotOn: Boolean
            get() = try {
                mmkv.decodeBool("isHotspotOn", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isHotspotOn", value)
                } catch (_: Exception) {
                }
            }
        var isHotspotEnable: Boolean
            get() = try {
                mmkv.decodeBool("isHotspotEnable", false)
            } catch (e: Exception) {
                false
            }
            set(value) {
                try {
                    mmkv.encode("isHotspotEnable", value)
                } catch (_: Exception) {
                }
            }
        var limitTime: Int
            get() = try {
                // The default is 5, not 0, for both a missing key and a failed read.
                mmkv.decodeInt("limitTime", 5)
            } catch (e: Exception) {
                5
            }
            set(value) {
                try {
                    mmkv.encode("limitTime", value)
                } catch (_: Exception) {
                }
            }
        var timeStartHotspotSession: Long
            get() = try {
                mmkv.decodeLong("timeStartHotspotSession", 0L)
            } catch (e: Exception) {
                0L
            }
            set(value) {
                try {
                    mmkv.encode("timeStartHotspotSession", value)
                } catch (_: Exception) {
                }
            }
        var isFO: Boolean
            get() = try {
                // Unlike the other flags, isFO defaults to true until false is written.
                mmkv.decodeBool("isFO", true)
            } catch (e: Exception) {
                true
            }
            set(value) {
                try {
                    mmkv.encode("isFO", value)
                } catch (_: Exception) {
                }
            }
    }
}
