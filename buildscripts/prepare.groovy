// Runs in the initialize phase (gmavenplus), after Maven has resolved the test-scope dependencies.
// 1. Unpacks every AAR under target/aars, points the artifact at its classes.jar and puts it on the class paths.
// 2. Copies the library resources, rewritten for Debian's aapt (v1), and links them with the app's resources:
//    aapt writes R for com.torronix and for each library package, and the resource package Robolectric loads.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def prop = { String name -> session.userProperties[name] ?: project.properties[name] }
def target = new File(prop('buildDir'))
def aars = new File(target, 'aars')
def ant = new AntBuilder()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'

def libRes = []
def packages = new LinkedHashSet()
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}_${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        ant.zip(destfile: classes, whenempty: 'create') { fileset(dir: dir, includes: 'none') }
    }
    a.file = classes
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (res.exists() && res.list().length > 0) {
        def fixed = new File(dir, 'res-aapt1')
        if (!fixed.exists()) {
            res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
                def out = new File(fixed, res.toPath().relativize(f.toPath()).toString())
                out.parentFile.mkdirs()
                if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
                def text = f.getText('UTF-8')
                if (f.parentFile.name.startsWith('values')) {
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    text = text.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    text = text.replaceAll(/<attr format="[^"]*" (name="android:)/, '<attr $1')
                } else {
                    text = text.replaceAll(/"@id\//, '"@+id/')
                }
                out.setText(text, 'UTF-8')
            }
        }
        libRes << fixed
    }
    if (rtxt.exists() && rtxt.length() > 0) {
        def manifest = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml'))
        packages << manifest.@package.text()
    }
}

// Resources of the app and the libraries.
def manifestPath = prop('app.manifest')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'app-res.apk')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifestPath,
           '-I', prop('framework.res'),
           '-J', rDir.path, '-F', apk.path,
           '-S', prop('app.res')]
libRes.each { cmd += ['-S', it.path] }
packages.remove('com.torronix')
cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}
project.addCompileSourceRoot(rDir.path)

// Stand-ins for libraries that no registry serves.
project.addCompileSourceRoot(new File(base, 'stubs/lib').path)

// Robolectric reads the manifest and the resource package from this file on the test class path.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifestPath}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_custom_package=com.torronix\n"
