// generate-sources, step 1 (run by gmavenplus from pom.xml).
// Mirrors src/main/java into target/app-src, leaving out the files and folders named in the pom property
// app.outOfBuild (one path per line, relative to src/main/java; a line ending with "/" names a whole folder;
// lines starting with # are comments). target/app-src is the project's main source root, so kotlinc and javac
// see exactly the same files. Copies keep the original's timestamp; stale copies are deleted on every run.
// Also adds stubs/java as a compile source root.
import java.nio.file.*
import java.nio.file.attribute.FileTime

File base = project.basedir
File srcRoot = new File(base, 'src/main/java')
File outRoot = new File(project.build.directory, 'app-src')
outRoot.mkdirs()

List<String> lines = (project.properties.getProperty('app.outOfBuild') ?: '').readLines()
        .collect { it.trim() }
        .findAll { it && !it.startsWith('#') }
        .collect { it.replace('\\', '/').replaceFirst('^\\./', '') }
Set<String> exact = lines.findAll { !it.endsWith('/') } as Set
List<String> prefixes = lines.findAll { it.endsWith('/') }

Set<String> wanted = new HashSet<>()
Set<String> usedEntries = new HashSet<>()
int copied = 0
if (srcRoot.isDirectory()) {
    Path srcPath = srcRoot.toPath()
    Files.walk(srcPath).withCloseable { stream ->
        stream.filter { Files.isRegularFile(it) }.forEach { Path p ->
            String rel = srcPath.relativize(p).toString().replace('\\', '/')
            if (exact.contains(rel)) { usedEntries << rel; return }
            String pre = prefixes.find { rel.startsWith(it) }
            if (pre != null) { usedEntries << pre; return }
            wanted << rel
            Path dst = outRoot.toPath().resolve(rel)
            FileTime srcTime = Files.getLastModifiedTime(p)
            if (!Files.exists(dst) || Files.size(dst) != Files.size(p) || Files.getLastModifiedTime(dst) != srcTime) {
                Files.createDirectories(dst.parent)
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING)
                Files.setLastModifiedTime(dst, srcTime)
                copied++
            }
        }
    }
}

// delete stale copies (files no longer in src/main/java, or newly listed as out of build) and empty folders
int deleted = 0
Path outPath = outRoot.toPath()
List<Path> all = []
Files.walk(outPath).withCloseable { s -> s.forEach { all << it } }
all.sort { -it.nameCount }.each { Path p ->
    if (p == outPath) return
    String rel = outPath.relativize(p).toString().replace('\\', '/')
    if (Files.isDirectory(p)) {
        if (!Files.list(p).withCloseable { it.findAny().isPresent() }) Files.delete(p)
    } else if (!wanted.contains(rel)) {
        Files.delete(p); deleted++
    }
}

def unused = lines.findAll { !usedEntries.contains(it) }
if (unused) log.warn("app.outOfBuild: ${unused.size()} line(s) match nothing under src/main/java (can be deleted): " + unused.take(20).join(', '))
log.info("app-src: ${wanted.size()} files in build, ${copied} copied, ${deleted} deleted, ${lines.size()} out-of-build entries")

File stubs = new File(base, 'stubs/java')
if (stubs.isDirectory() && !project.compileSourceRoots.contains(stubs.absolutePath)) {
    project.addCompileSourceRoot(stubs.absolutePath)
}

// Compilers never delete class files: when a source leaves the build (deleted, moved, or newly listed as out of
// build), wipe the output folder so that no stale class hides an error or runs as a test.
void wipeIfSourcesLeft(List<File> roots, File listFile, File classesDir, def log) {
    Set<String> now = new TreeSet<>()
    roots.findAll { it.isDirectory() }.each { root ->
        root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.kt') || f.name.endsWith('.java')) now << root.toPath().relativize(f.toPath()).toString()
        }
    }
    if (listFile.isFile()) {
        def gone = (listFile.readLines() as Set) - now
        if (gone && classesDir.isDirectory()) {
            log.info("${gone.size()} source(s) left the build (e.g. ${gone.first()}): deleting ${classesDir}")
            classesDir.deleteDir()
        }
    }
    listFile.parentFile.mkdirs()
    listFile.text = now.join('\n')
}
wipeIfSourcesLeft([outRoot, stubs], new File(project.build.directory, 'main-sources.list'),
        new File(project.build.outputDirectory), log)
wipeIfSourcesLeft(project.testCompileSourceRoots.collect { new File(it) }, new File(project.build.directory, 'test-sources.list'),
        new File(project.build.testOutputDirectory), log)
