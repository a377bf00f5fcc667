#!/usr/bin/env bash
# Called by android-deps at generate-sources: unpacks the AARs that Maven resolved, merges their
# manifests into the app's, links all resources with aapt2 into the resource APK that Robolectric
# reads, writes R (and BuildConfig) for javac, and the test_config.properties of Robolectric.
# Arguments: target dir, app manifest, app res dir, app package.
set -euo pipefail
target=$1 manifest=$2 appres=$3 pkg=$4
fw=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; classes=$target/classes; gen=$target/generated-sources/r
rm -rf "$aars" "$classes" "$gen" "$target/compiled-res"
mkdir -p "$aars" "$classes" "$gen" "$target/compiled-res" "$target/generated-resources/robolectric/com/android/tools"

# unzip exits 11 when a jar holds nothing but what -x leaves out
unjar() { unzip -qq -o "$1" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; unzip -qq -o "$1" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; }

# 1. unpack every AAR, in Maven's order; its classes go to this module's class folder
n=0; dirs=()
for aar in $(tr ':' '\n' < "$target/aars.txt"); do
  n=$((n + 1)); d=$aars/$(printf %03d $n)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"; dirs+=("$d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unjar "$j"; fi; done
done

# 2. the merged manifest: the app's, plus the components of every library
python3 - "$manifest" "$target/AndroidManifest.xml" "$pkg" "${dirs[@]}" <<'PY'
import sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', 'http://schemas.android.com/tools')
app, out, pkg, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
tree = ET.parse(app); application = tree.getroot().find('application')
named = {c.get(A + 'name'): c for c in application}
for d in libs:
    try: lib = ET.parse(d + '/AndroidManifest.xml').getroot().find('application')
    except (OSError, ET.ParseError): continue
    for c in [] if lib is None else lib:
        if c.tag not in ('activity', 'activity-alias', 'service', 'receiver', 'provider'): continue
        name = c.get(A + 'name')
        if name in named:  # one component declared by several libraries: one element, all their meta-data
            named[name].extend(m for m in c if m.tag == 'meta-data')
        else:
            named[name] = c; application.append(c)
for e in application.iter():
    for k in [k for k in e.attrib if k.startswith('{http://schemas.android.com/tools}')]: del e.attrib[k]
    for k, v in e.attrib.items(): e.set(k, v.replace('${applicationId}', pkg))
tree.write(out, encoding='utf-8', xml_declaration=True)
PY

# 3. compile and link the resources, libraries first, the app's last (the last -R wins)
links=(); extra=()
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$target/compiled-res/$(basename "$d").zip
    aapt2 compile --dir "$d/res" -o "$z"; links=("-R" "$z" "${links[@]}")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
if [ -d "$appres" ]; then
  aapt2 compile --dir "$appres" -o "$target/compiled-res/app.zip"; links+=("-R" "$target/compiled-res/app.zip")
fi
aapt2 link -o "$target/resources.ap_" -I "$fw" --manifest "$target/AndroidManifest.xml" \
  --custom-package "$pkg" --extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)" \
  --java "$gen" --auto-add-overlay "${links[@]}"

# 4. BuildConfig with the fields the code reads
mkdir -p "$gen/${pkg//.//}"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
  public static final String FLAVOR = "wps";
}
JAVA

# 5. where Robolectric finds the manifest and the resources
cat > "$target/generated-resources/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
