// generate-sources, step 2 (run by gmavenplus from pom.xml).
// Maven puts no AAR on a class path. For every resolved artifact of type aar (every scope, so test-scope AARs such
// as androidx.test:monitor are covered too) this unzips it once under target/aars/<groupId>__<artifactId>__<version>/,
// points the artifact at its classes.jar and gives it a handler with addedToClasspath=true; the AAR's libs/*.jar
// become extra artifacts. Maven resolves dependencies once per project, so kotlinc, javac and surefire all see the
// classes.jar files afterwards.
// Leaves the list of unzipped AARs (dir, scope, package) for resources.groovy in the project context "android.aars".
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.nio.file.*

File aarRoot = new File(project.build.directory, 'aars')
aarRoot.mkdirs()

def handler = new DefaultArtifactHandler('aar')
handler.extension = 'jar'
handler.language = 'java'
handler.addedToClasspath = true
handler.includesDependencies = false

void unzip(File zip, File dir) {
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return  // zip-slip guard
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> Files.copy(ins, out.toPath(), StandardCopyOption.REPLACE_EXISTING) }
        }
    }
}

List<Map> aars = []
List<DefaultArtifact> extra = []
int unzipped = 0
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.version}")
    File stamp = new File(dir, '.unzipped')
    File aarFile = a.file
    if (aarFile != null && aarFile.name.endsWith('.aar')) {
        if (!stamp.isFile() || stamp.text != aarFile.absolutePath + ':' + aarFile.length()) {
            if (dir.exists()) dir.deleteDir()
            dir.mkdirs()
            unzip(aarFile, dir)
            stamp.text = aarFile.absolutePath + ':' + aarFile.length()
            unzipped++
        }
    } else if (!stamp.isFile()) {
        throw new IllegalStateException("AAR ${a} has no .aar file (${aarFile})")
    }
    File classes = new File(dir, 'classes.jar')
    if (!classes.isFile()) {  // a resources-only AAR: give it an empty jar
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = handler
    File libs = new File(dir, 'libs')
    if (libs.isDirectory()) {
        libs.listFiles().findAll { it.name.endsWith('.jar') }.sort().each { File j ->
            def x = new DefaultArtifact(a.groupId, a.artifactId + '__libs__' + j.name.replace('.jar', ''), a.version,
                    a.scope, 'jar', null, handler)
            x.file = j
            extra << x
        }
    }
    String pkg = null
    File manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.isFile()) {
        def m = (manifest.text =~ /(?s)<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/)
        if (m.find()) pkg = m.group(1)
    }
    aars << [id: "${a.groupId}:${a.artifactId}:${a.version}".toString(), dir: dir, scope: a.scope, pkg: pkg]
}
project.artifacts.addAll(extra)
project.setContextValue('android.aars', aars)
log.info("aars: ${aars.size()} on the class path (${unzipped} unzipped now), ${extra.size()} libs/*.jar added")
