#!/usr/bin/env bash
# Unpacks every AAR in $1/aars: classes (and libs/*.jar) into $1/classes, res/ into $1/res/<name>,
# and the package names that have resources into $1/aar-packages.txt (for aapt --extra-packages).
set -eu
t=$1; rm -rf "$t/res" "$t/aar-tmp"; mkdir -p "$t/classes" "$t/res" "$t/aar-tmp"; : > "$t/aar-packages.txt"
for aar in "$t"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$t/aar-tmp/$n"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$t/res/$n"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/aar-packages.txt"
  fi
done
# Forms that aapt v1 rejects, rewritten with the same meaning.
find "$t/res" -name '*.xml' -path '*values*' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# aapt v1 needs an @id that a layout names before its @+id to be declared; declaring it changes nothing.
for r in "$t"/res/*; do
  ids=$(grep -rhoE '"@id/[A-Za-z0-9_]+"' "$r" --include='*.xml' | sort -u | sed -E 's#"@id/(.*)"#  <item type="id" name="\1"/>#')
  [ -n "$ids" ] && mkdir -p "$r/values" && printf '<resources>\n%s\n</resources>\n' "$ids" > "$r/values/aapt-ids.xml"
done
rm -rf "$t/aar-tmp"
