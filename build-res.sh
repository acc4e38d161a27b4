#!/usr/bin/env bash
# Builds what an Android build would: unpacks each AAR (Maven leaves them off the class path),
# puts its classes into target/classes, patches its resources for Debian's aapt (v1), and links
# all resources into target/resources.ap_ with R.java for the app and each library package.
set -euo pipefail
cd "$(dirname "$0")"
T=${1:-target}; mkdir -p $T/aar $T/classes $T/gen
args=(); pkgs=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$d/res" ]; then
      sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
             -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' "$d"/res/values/values.xml 2>/dev/null || true
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $T/gen -F $T/resources.ap_
