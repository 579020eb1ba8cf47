// generate-sources, step 3 (run by gmavenplus from pom.xml, after aars.groovy).
// Compiles the app's and the libraries' Android resources with Debian's aapt v1 against the API-29 framework-res:
//   (src/main/assets, if present, goes into the .ap_ too)
//   target/res/app/                 rewritten copy of src/main/res (navigation graphs moved to xml/, see below)
//   target/res/lib/<aar>/           rewritten copies of each library's res/ (cached per library)
//   target/generated-sources/r/     R.java for the app and for every library package (added as a source root)
//   target/resources.ap_            compiled resources + binary manifest, read by Robolectric
//   target/generated-test-resources/robolectric/com/android/tools/test_config.properties (a test resource)
// Rewrites (aapt v1 and the API-29 framework predate them):
//   <id name="x"/> -> <item type="id" name="x"/>; <attr name="android:x" format=".."/> in styleables loses its format;
//   framework attrs unknown to framework-res (android:lStar) are removed, then put back into R.styleable with the
//   real id from android-all; <macro> inlined into @macro/ references; folders qualified -v30 and up skipped;
//   <dimen>30%</dimen> -> fraction item; in layout/xml/navigation files "@id/x" -> "@+id/x";
//   res/navigation/*.xml -> xml/ and @navigation/ -> @xml/ (app and libraries), and R.navigation (same ids as R.xml) added to the app R.
//   App res/values/public.xml is honoured (it pins numeric ids); public entries naming a resource that does not
//   exist are dropped with a warning (type id: the id is created instead), so a partial res/ still builds.
// Skips everything when nothing (app res, manifest, libraries, this script) changed since the last run.
import java.nio.file.*
import java.security.MessageDigest
import org.apache.maven.model.Resource

File base = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'res')
File genDir = new File(target, 'generated-sources/r')
File apk = new File(target, 'resources.ap_')
File testResDir = new File(target, 'generated-test-resources/robolectric')
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File appRes = new File(base, 'src/main/res')
File appAssets = new File(base, 'src/main/assets')
String appPkg = project.properties.getProperty('app.package')
File frameworkApk = new File('/usr/share/android-framework-res/framework-res.apk')
String aapt = System.getenv('AAPT') ?: 'aapt'

// --- always: source root, test resource, Robolectric config -------------------------------------------------
if (!project.compileSourceRoots.contains(genDir.absolutePath)) project.addCompileSourceRoot(genDir.absolutePath)
File cfg = new File(testResDir, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
String cfgText = "android_merged_manifest=${manifest.absolutePath}\n" +
        "android_resource_apk=${apk.absolutePath}\n" +
        "android_custom_package=${appPkg}\n"
if (!cfg.isFile() || cfg.text != cfgText) cfg.text = cfgText
if (!project.testResources.any { it.directory == testResDir.absolutePath }) {
    def r = new Resource(); r.directory = testResDir.absolutePath; project.addTestResource(r)
}

if (!manifest.isFile()) throw new IllegalStateException("missing ${manifest}")
if (!frameworkApk.isFile()) throw new IllegalStateException("missing ${frameworkApk}: apt-get install -y aapt android-framework-res")

List<Map> aars = (List<Map>) project.getContextValue('android.aars')
if (aars == null) throw new IllegalStateException('aars.groovy must run first')
// library resources: every non-test AAR, in Maven's dependency order (earlier -S wins in aapt v1)
List<Map> libs = aars.findAll { it.scope != 'test' }

String sha1(String s) { MessageDigest.getInstance('SHA-1').digest(s.getBytes('UTF-8')).encodeHex().toString() }
String scriptHash = sha1(new File(base, 'build-support/resources.groovy').text)

// --- fingerprint of the inputs ---------------------------------------------------------------------------------
StringBuilder fp = new StringBuilder(scriptHash).append('\n')
fp.append("manifest ${manifest.length()} ${manifest.lastModified()}\n")
[appRes, appAssets].each { File root ->
    if (!root.isDirectory()) return
    List<String> entries = []
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        entries << "${root.name}/${root.toPath().relativize(f.toPath())} ${f.length()} ${f.lastModified()}".toString()
    }
    entries.sort().each { fp.append(it).append('\n') }
}
libs.each { fp.append(it.id).append('\n') }
File fpFile = new File(work, '.fingerprint')
File appR = new File(genDir, appPkg.replace('.', '/') + '/R.java')
if (fpFile.isFile() && fpFile.text == fp.toString() && apk.isFile() && appR.isFile()) {
    log.info('resources: up to date')
    return
}

// --- framework attrs present in framework-res (API 29) -----------------------------------------------------------
File fwAttrsFile = new File(work, 'framework-attrs.txt')
Set<String> fwAttrs
if (fwAttrsFile.isFile()) {
    fwAttrs = fwAttrsFile.readLines() as Set
} else {
    def p = [aapt, 'dump', 'resources', frameworkApk.absolutePath].execute()
    def out = new StringBuilder(), err = new StringBuilder()
    p.waitForProcessOutput(out, err)   // also waits for the reader threads, so the cached set is whole
    fwAttrs = (out.toString() =~ /android:attr\/(\w+):/).collect { it[1] } as Set
    if (fwAttrs.size() < 1000) throw new IllegalStateException("aapt dump of framework-res failed: ${err}")
    work.mkdirs(); fwAttrsFile.text = fwAttrs.sort().join('\n')
}

// --- rewriting ------------------------------------------------------------------------------------------------
boolean skipDir(String name) {   // qualified -v30 and up: they use @android:color/system_* etc.
    name.split('-').any { q -> def m = (q =~ /^v(\d+)$/); m.matches() && (m.group(1) as int) >= 30 }
}

// collect <macro name="x">value</macro> from values folders
Map<String, String> collectMacros(File res) {
    Map<String, String> macros = [:]
    res.eachDir { d ->
        if (!d.name.startsWith('values') || skipDir(d.name)) return
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    macros
}

String inlineMacros(String text, Map<String, String> macros) {
    if (!text.contains('@macro/')) return text
    for (int i = 0; i < 5 && text.contains('@macro/'); i++) {
        text = text.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? macros[n] : all }
    }
    text
}

// Rewrites one res tree into dst. Returns info lines: "styleable<TAB>S<TAB>attr" for removed framework attrs.
List<String> rewriteRes(File src, File dst, Set<String> fwAttrs, Map<String, String> macros, boolean isApp,
                        List<String> navNames) {
    List<String> info = []
    Path srcP = src.toPath()
    src.eachDir { dir ->
        if (skipDir(dir.name)) return
        String type = dir.name.split('-')[0]
        boolean nav = type == 'navigation'
        String outDirName = nav ? 'xml' + dir.name.substring('navigation'.length()) : dir.name
        File outDir = new File(dst, outDirName)
        outDir.mkdirs()
        dir.eachFile(groovy.io.FileType.FILES) { f ->
            File out = new File(outDir, f.name)
            if (nav && f.name.endsWith('.xml')) navNames << f.name[0..-5]
            if (!f.name.endsWith('.xml') || type == 'raw') {
                Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING)
                return
            }
            String t = f.getText('UTF-8')
            if (type == 'values') {
                t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*/, '')
                t = t.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
                t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/,
                        '<item type="dimen" format="fraction" name="$1">$2</item>')
                // record and remove framework attrs that framework-res lacks
                t = t.replaceAll(/(?s)<declare-styleable\s+name="([^"]+)"\s*>(.*?)<\/declare-styleable>/) { all, sName, body ->
                    String nb = body.replaceAll(/<attr\b[^>]*?\bname="android:(\w+)"[^>]*?\/>/) { a, an ->
                        if (fwAttrs.contains(an)) return a.replaceAll(/\s+format="[^"]*"/, '')
                        info << "styleable\t${sName}\t${an}".toString()
                        return ''
                    }
                    all.replace(body, nb)
                }
                t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, an, rest ->
                    fwAttrs.contains(an) ? all : ''
                }
                if (isApp && t.contains('<public')) {
                    t = t.replaceAll(/<public\b[^>]*\btype="navigation"[^>]*\/>/, '')
                }
            } else {
                t = t.replaceAll(/(\s)android:(\w+)\s*=\s*"[^"]*"/) { all, sp, an -> fwAttrs.contains(an) ? all : sp }
                if (type in ['layout', 'xml', 'navigation']) t = t.replace('"@id/', '"@+id/')
            }
            t = inlineMacros(t, macros)
            t = t.replace('@navigation/', '@xml/')   // navigation folders move to xml/ in libraries too
            out.setText(t, 'UTF-8')
        }
    }
    info
}

work.mkdirs()
List<String> styleableInfo = []
Map<String, String> allMacros = [:]
List<File> libResDirs = []
Map<String, List<File>> libRTxt = new TreeMap<>()   // library package -> its R.txt files
libs.each { lib ->
    File dir = lib.dir
    File rtxt = new File(dir, 'R.txt')
    if (lib.pkg && rtxt.isFile() && rtxt.length() > 0 && lib.pkg != appPkg) {
        libRTxt.computeIfAbsent(lib.pkg) { [] } << rtxt
    }
    File res = new File(dir, 'res')
    if (!res.isDirectory()) return
    File out = new File(work, 'lib/' + dir.name)
    File stamp = new File(work, 'lib/' + dir.name + '.rewritten')
    File infoFile = new File(work, 'lib/' + dir.name + '.info')
    Map<String, String> macros = collectMacros(res)
    allMacros.putAll(macros)
    if (!stamp.isFile() || stamp.text != scriptHash || !infoFile.isFile()) {
        if (out.exists()) out.deleteDir()
        out.mkdirs()
        List<String> info = rewriteRes(res, out, fwAttrs, macros, false, [])
        infoFile.text = info.join('\n')
        stamp.text = scriptHash
    }
    styleableInfo.addAll(infoFile.readLines().findAll { it })
    libResDirs << out
}

File appOut = new File(work, 'app')
if (appOut.exists()) appOut.deleteDir()
appOut.mkdirs()
List<String> navNames = []
if (appRes.isDirectory()) {
    allMacros.putAll(collectMacros(appRes))   // the app's own macros are inlined too
    styleableInfo.addAll(rewriteRes(appRes, appOut, fwAttrs, allMacros, true, navNames))
}
navNames = navNames.unique()

// --- type ids: aapt v1 aborts ("First type is not attr!") unless attr is type 0x01 -----------------------------
// The code's literals need e.g. anim at 0x7f01. Then aapt gets attr pinned at 0x01 and the other type at a free
// slot S (attr's own pinned slot if it has one); afterwards the .ap_ (resources.arsc, every binary XML) and the
// generated R are rewritten so that the two types trade their ids back (0x7f01xxxx <-> 0x7fSSxxxx).
Map<Integer, Integer> typeSwap = [:]
List<File> appValueFiles = []
appOut.eachDir { d -> if (d.name == 'values' || d.name.startsWith('values-')) d.eachFileMatch(~/.*\.xml/) { appValueFiles << it } }
Map<String, Set<Integer>> typePins = [:]
appValueFiles.each { f ->
    (f.getText('UTF-8') =~ /<public\b([^>]*?)\/?>/).each { m ->
        def ty = (m[1] =~ /\btype="(\w+)"/), id = (m[1] =~ /\bid="0x7f([0-9a-fA-F]{2})[0-9a-fA-F]{4}"/)
        if (ty.find() && id.find()) typePins.computeIfAbsent(ty.group(1)) { new TreeSet<Integer>() } << Integer.parseInt(id.group(1), 16)
    }
}
typePins.each { ty, ids -> if (ids.size() > 1) throw new IllegalStateException("<public> entries give type ${ty} several type ids: ${ids}") }
String firstType = typePins.find { ty, ids -> ids.first() == 1 }?.key
if (firstType != null && firstType != 'attr') {
    Integer attrPin = typePins['attr']?.first()
    Set<Integer> used = typePins.values().collect { it.first() } as Set
    int slot = attrPin ?: (2..0x7e).find { !used.contains(it) }
    typeSwap = [(1): slot, (slot): 1]
    appValueFiles.each { f ->
        String txt = f.getText('UTF-8')
        if (!txt.contains('<public')) return
        String nt = txt.replaceAll(/<public\b[^>]*?\/?>/) { String el ->
            def ty = (el =~ /\btype="(\w+)"/)
            if (!ty.find() || !(ty.group(1) in [firstType, 'attr'])) return el
            el.replaceAll(/\bid="0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})"/) { all, tt, ee ->
                Integer n = typeSwap[Integer.parseInt(tt, 16)]
                n == null ? all : "id=\"0x7f${String.format('%02x', n)}${ee}\""
            }
        }
        if (nt != txt) f.setText(nt, 'UTF-8')
    }
    if (attrPin == null) {
        new File(appOut, 'values/zz_build_attr_anchor.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                '    <!-- build-support/resources.groovy: pins attr to type 0x01 for aapt v1 (types traded back afterwards) -->\n' +
                '    <attr name="build_attr_anchor" format="boolean"/>\n' +
                '    <public type="attr" name="build_attr_anchor" id="0x7f010000"/>\n</resources>\n', 'UTF-8')
    }
    log.info("resources: ${firstType} pinned at type 0x01; aapt builds it at 0x${String.format('%02x', slot)}, traded back afterwards")
}

// Rewrites the package-0x7f resource ids of one compiled resource (resources.arsc or binary XML) by type.
class ResIdRemap {
    final Map<Integer, Integer> typeMap
    ResIdRemap(Map<Integer, Integer> m) { typeMap = m }
    int map(int id) {
        if ((id >>> 24) != 0x7f) return id
        Integer n = typeMap[(id >>> 16) & 0xff]
        n == null ? id : ((id & 0xff00ffff) | (n << 16))
    }
    void value(java.nio.ByteBuffer b, int off) {   // Res_value: size(2) res0(1) dataType(1) data(4)
        int type = b.get(off + 3) & 0xff
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(off + 4, map(b.getInt(off + 4)))
    }
    java.nio.ByteBuffer wrap(byte[] d) { java.nio.ByteBuffer.wrap(d).order(java.nio.ByteOrder.LITTLE_ENDIAN) }
    byte[] arsc(byte[] data) {
        def b = wrap(data)
        if ((b.getShort(0) & 0xffff) != 0x0002) throw new IllegalStateException('not a resource table')
        int pos = b.getShort(2) & 0xffff, size = b.getInt(4)
        while (pos < size) {
            int t = b.getShort(pos) & 0xffff, h = b.getShort(pos + 2) & 0xffff, c = b.getInt(pos + 4)
            if (t == 0x0200 && b.getInt(pos + 8) == 0x7f) pkg(b, pos, h, c)
            pos += c
        }
        data
    }
    void pkg(java.nio.ByteBuffer b, int start, int hs, int cs) {
        // the type name pool: entry i names type i+1; trade the names too
        int ts = start + b.getInt(start + 8 + 4 + 256)
        int count = b.getInt(ts + 8), offs = ts + (b.getShort(ts + 2) & 0xffff)
        Set<Integer> done = []
        typeMap.each { from, to ->
            if (done.contains(from) || from > count || to > count) return
            int a = offs + (from - 1) * 4, z = offs + (to - 1) * 4
            int va = b.getInt(a); b.putInt(a, b.getInt(z)); b.putInt(z, va)
            done << from << to
        }
        int pos = start + hs
        while (pos < start + cs) {
            int t = b.getShort(pos) & 0xffff, h = b.getShort(pos + 2) & 0xffff, c = b.getInt(pos + 4)
            if (t == 0x0202 || t == 0x0201) {
                Integer n = typeMap[b.get(pos + 8) & 0xff]
                if (n != null) b.put(pos + 8, (byte) n.intValue())
            }
            if (t == 0x0201) {
                if ((b.get(pos + 9) & 0x01) != 0) throw new IllegalStateException('sparse resource types are not supported')
                int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16)
                for (int i = 0; i < entryCount; i++) {
                    int eo = b.getInt(pos + h + i * 4)
                    if (eo == -1) continue
                    int e = pos + entriesStart + eo
                    int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff
                    if ((eflags & 0x0001) != 0) {            // ResTable_map_entry: parent(4) count(4), then maps
                        b.putInt(e + 8, map(b.getInt(e + 8)))
                        int n = b.getInt(e + 12), m = e + esize
                        boolean changed = false
                        for (int k = 0; k < n; k++) {
                            int mo = m + k * 12, old = b.getInt(mo), nw = map(old)
                            if (nw != old) { b.putInt(mo, nw); changed = true }
                            value(b, mo + 4)
                        }
                        if (changed) {                        // keep bag keys sorted (the runtime relies on it)
                            List<byte[]> items = (0..<n).collect { k -> byte[] x = new byte[12]; b.position(m + k * 12); b.get(x); x }
                            items.sort { x, y -> Integer.compareUnsigned(wrap(x).getInt(0), wrap(y).getInt(0)) }
                            b.position(m); items.each { b.put(it) }
                        }
                    } else {
                        value(b, e + esize)
                    }
                }
            }
            pos += c
        }
    }
    byte[] xml(byte[] data) {
        if (data.length < 8) return data
        def b = wrap(data)
        if ((b.getShort(0) & 0xffff) != 0x0003) return data
        int pos = b.getShort(2) & 0xffff, size = b.getInt(4)
        while (pos < size) {
            int t = b.getShort(pos) & 0xffff, h = b.getShort(pos + 2) & 0xffff, c = b.getInt(pos + 4)
            if (t == 0x0180) {
                for (int i = pos + h; i < pos + c; i += 4) b.putInt(i, map(b.getInt(i)))
            } else if (t == 0x0102) {
                int ext = pos + h
                int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff
                for (int k = 0; k < aCount; k++) value(b, ext + aStart + k * aSize + 12)
            } else if (t == 0x0104) {
                value(b, pos + h + 4)
            }
            pos += c
        }
        data
    }
    void rewriteApk(File apk) {
        File tmp = new File(apk.path + '.tmp')
        new java.util.zip.ZipFile(apk).withCloseable { zf ->
            new java.util.zip.ZipOutputStream(new FileOutputStream(tmp)).withCloseable { zo ->
                zf.entries().each { en ->
                    byte[] d = zf.getInputStream(en).bytes
                    if (en.name == 'resources.arsc') d = arsc(d)
                    else if (en.name.endsWith('.xml')) d = xml(d)
                    def ne = new java.util.zip.ZipEntry(en.name)
                    ne.method = en.method
                    if (en.method == java.util.zip.ZipEntry.STORED) {
                        def crc = new java.util.zip.CRC32(); crc.update(d)
                        ne.size = d.length; ne.compressedSize = d.length; ne.crc = crc.value
                    }
                    zo.putNextEntry(ne); zo.write(d); zo.closeEntry()
                }
            }
        }
        java.nio.file.Files.move(tmp.toPath(), apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }
    String rewriteR(String text) {
        text.replaceAll(/0x7f([0-9a-f]{2})([0-9a-f]{4})/) { all, tt, ee ->
            Integer n = typeMap[Integer.parseInt(tt, 16)]
            n == null ? all : "0x7f${String.format('%02x', n)}${ee}"
        }
    }
}

// --- aapt ------------------------------------------------------------------------------------------------------
def runAapt = {
    if (genDir.exists()) genDir.deleteDir()
    genDir.mkdirs()
    apk.delete()
    List<String> cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                        '--min-sdk-version', '21', '-M', manifest.absolutePath, '-I', frameworkApk.absolutePath,
                        '-J', genDir.absolutePath, '-F', apk.absolutePath, '-S', appOut.absolutePath]
    libResDirs.each { cmd << '-S' << it.absolutePath }
    if (appAssets.isDirectory()) cmd << '-A' << appAssets.absolutePath
    def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    String out = p.inputStream.getText('UTF-8')
    int rc = p.waitFor()
    [rc.toString(), out]
}

def (rc, output) = runAapt()
// <public> entries (res/values/public.xml or any values file) naming a resource that does not exist:
// aapt v1 fails with "Public symbol drawable/foo declared here is not defined." -> drop them (type id: create the id)
List<File> publicFiles = []
new File(appOut, 'values').eachFileMatch(~/.*\.xml/) { if (it.getText('UTF-8').contains('<public')) publicFiles << it }
for (int attempt = 0; rc != '0' && attempt < 3 && publicFiles; attempt++) {
    def undefined = (output =~ /Public symbol (\w+)\/([\w.]+) declared here is not defined/).collect { [it[1], it[2]] }.unique()
    if (!undefined) break
    List<String> newIds = []
    publicFiles.each { pf ->
        String t = pf.getText('UTF-8')
        undefined.each { type, name ->
            if (type == 'id') return
            String q = java.util.regex.Pattern.quote(name)
            t = t.replaceAll(/<public\b[^>]*\btype="${type}"[^>]*\bname="${q}"[^>]*\/>/, '')
            t = t.replaceAll(/<public\b[^>]*\bname="${q}"[^>]*\btype="${type}"[^>]*\/>/, '')
        }
        pf.setText(t, 'UTF-8')
    }
    undefined.each { type, name -> if (type == 'id') newIds << name }
    if (newIds) {
        File idsFile = new File(appOut, 'values/zz_build_public_ids.xml')
        String prev = idsFile.isFile() ? idsFile.getText('UTF-8').replace('</resources>', '') :
                '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
        idsFile.setText(prev + newIds.collect { "    <item type=\"id\" name=\"${it}\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
    }
    def dropped = undefined.findAll { it[0] != 'id' }
    if (dropped) log.warn("resources: <public> entries name ${dropped.size()} undefined resource(s), left out: " +
            dropped.collect { it.join('/') }.take(30).join(', '))
    (rc, output) = runAapt()
}
if (rc != '0') {
    log.error(output)
    throw new IllegalStateException("aapt failed (exit ${rc}); its output is above")
}

if (typeSwap) {
    def remap = new ResIdRemap(typeSwap)
    remap.rewriteApk(apk)
    appR.setText(remap.rewriteR(appR.getText('UTF-8')), 'UTF-8')
}

// --- put the removed framework attrs back into R.styleable ------------------------------------------------------
Map<String, Set<String>> missing = [:]   // styleable -> framework attrs removed
styleableInfo.each { l ->
    def parts = l.split('\t')
    if (parts.length == 3 && parts[0] == 'styleable') missing.computeIfAbsent(parts[1]) { new LinkedHashSet<String>() } << parts[2]
}
if (missing) {
    def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }
    if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all is needed for framework attr ids')
    def cl = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrCls = Class.forName('android.R$attr', false, cl)
    Map<String, Integer> ids = [:]
    missing.values().flatten().unique().each { ids[it] = attrCls.getField(it).getInt(null) }
    cl.close()
    genDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        String t = f.getText('UTF-8')
        missing.each { sName, attrs ->
            attrs.each { an ->
                def arrM = (t =~ /(?s)(public static final int\[\] ${sName} = \{)([^}]*)(\};)/)
                if (!arrM.find()) return
                List<Integer> vals = arrM.group(2).split(',').collect { it.trim() }.findAll { it }.collect { Long.decode(it).intValue() }
                int id = ids[an]
                if (vals.contains(id)) return
                int pos = vals.findIndexOf { Integer.compareUnsigned(it, id) > 0 }
                if (pos < 0) pos = vals.size()
                vals.add(pos, id)
                String arr = arrM.group(1) + '\n            ' + vals.collect { String.format('0x%08x', it) }.join(', ') + '\n        ' + arrM.group(3)
                t = t.substring(0, arrM.start()) + arr + t.substring(arrM.end())
                // shift the index constants of this styleable (names S_<attr>, not those of a longer styleable S_x)
                t = t.replaceAll(/(public static final int ${sName}_(\w+) = )(\d+);/) { all, head, rest, idx ->
                    if (t.contains("public static final int[] ${sName}_") &&
                            (t =~ /public static final int\[\] (${sName}_\w+) = /).collect { it[1] }.any { (sName + '_' + rest).startsWith(it + '_') }) return all
                    int i = idx as int
                    i >= pos ? "${head}${i + 1};" : all
                }
                t = t.replace(arr, arr + "\n        public static final int ${sName}_android_${an} = ${pos};")
            }
        }
        f.setText(t, 'UTF-8')
    }
}

// --- R.navigation for the app (same ids as R.xml) ---------------------------------------------------------------
if (navNames) {
    String t = appR.getText('UTF-8')
    def xm = (t =~ /(?s)public static final class xml \{(.*?)\n    \}/)
    if (!xm.find()) throw new IllegalStateException('no R.xml in generated app R')
    String xmlBody = xm.group(1)
    StringBuilder nav = new StringBuilder('    public static final class navigation {\n')
    navNames.sort().each { n ->
        def m = (xmlBody =~ /public static final int ${n}=(0x[0-9a-fA-F]+);/)
        if (m.find()) nav.append("        public static final int ${n}=${m.group(1)};\n")
    }
    nav.append('    }\n')
    t = t.replaceFirst(/public final class R \{\n/, java.util.regex.Matcher.quoteReplacement('public final class R {\n' + nav))
    appR.setText(t, 'UTF-8')
}

// --- strip the javadoc from the app R (2.5 MB -> a fraction; it is compiled on every build) ----------------------
String appRText = appR.getText('UTF-8').replaceAll(/(?s)\/\*\*.*?\*\/\s*\n/, '')
appR.setText(appRText, 'UTF-8')

// --- library R classes: what `aapt --extra-packages` would write, limited to the symbols of each library's R.txt --
// (full copies of the app R for ~40 packages were ~100 MB of source to compile on every build)
Map<String, Map<String, String>> appSymbols = [:]   // type -> name -> value text
(appRText =~ /(?s)public static final class (\w+) \{(.*?)\n    \}/).each { m ->
    Map<String, String> fields = new LinkedHashMap<>()
    (m[2] =~ /public static final int(?:\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);/).each { f -> fields[f[1]] = f[2].trim() }
    appSymbols[m[1]] = fields
}
int libSymbols = 0, libMissing = 0
libRTxt.each { pkg, rtxts ->
    Map<String, Set<String>> wanted = new TreeMap<>()
    rtxts.each { rt ->
        rt.eachLine { l ->
            def parts = l.trim().split(/\s+/)
            if (parts.length >= 3) wanted.computeIfAbsent(parts[1]) { new LinkedHashSet<String>() } << parts[2]
        }
    }
    StringBuilder sb = new StringBuilder("/* Generated by build-support/resources.groovy from the app R and this library's R.txt. */\n")
    sb.append("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
    wanted.each { type, names ->
        Map<String, String> have = appSymbols[type] ?: [:]
        sb.append("    public static final class ${type} {\n        private ${type}() {}\n")
        names.each { n ->
            String v = have[n]
            if (v == null) { libMissing++; return }
            libSymbols++
            sb.append(v.startsWith('{') ? "        public static final int[] ${n} = ${v};\n" : "        public static final int ${n} = ${v};\n")
        }
        sb.append('    }\n')
    }
    sb.append('}\n')
    File f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
}
if (libMissing) log.info("resources: ${libMissing} R.txt symbol(s) of libraries have no resource (e.g. only in -v30+ folders)")

fpFile.text = fp.toString()
log.info("resources: aapt done (${libResDirs.size()} library res folders, ${libRTxt.size()} library R classes, " +
        "${navNames.size()} navigation graphs, ${missing.size()} styleables patched)")
